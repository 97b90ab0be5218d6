// Stand-in for the Paper/Bukkit API's org.bukkit.plugin: plug-ins and the manager that hands events to listeners.
package org.bukkit.plugin

import org.bukkit.event.EventHandler
import org.bukkit.event.Listener

interface Plugin

class PluginManager {
    private val listeners = mutableListOf<Listener>()

    fun registerEvents(listener: Listener, plugin: Plugin) {
        listeners += listener
    }

    /** Calls each registered [EventHandler] whose parameter fits the event (the host's part). */
    fun callEvent(event: Any) = listeners.forEach { listener ->
        listener.javaClass.methods
            .filter { it.isAnnotationPresent(EventHandler::class.java) && it.parameterTypes.singleOrNull()?.isInstance(event) == true }
            .forEach { it.invoke(listener, event) }
    }
}
