// Stand-in for the Paper/Bukkit API's org.bukkit.plugin.java.JavaPlugin: each one made is found by its class.
package org.bukkit.plugin.java

import org.bukkit.plugin.Plugin

abstract class JavaPlugin : Plugin {
    companion object {
        private val plugins = mutableMapOf<Class<*>, JavaPlugin>()

        @Suppress("UNCHECKED_CAST")
        fun <T : JavaPlugin> getPlugin(clazz: Class<T>) = plugins.getValue(clazz) as T
    }

    init {
        plugins[javaClass] = this
    }

    open fun onEnable() {}
}
