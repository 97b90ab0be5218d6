// Stand-in for the Paper/Bukkit API's org.bukkit.event: listeners and their handler methods.
package org.bukkit.event

interface Listener

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class EventHandler
