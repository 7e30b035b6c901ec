/*
 * An event listener with no handler methods, so it reacts to no events.
 */
package com.minotia.flyingfood;

import org.bukkit.event.Listener;

public class Listeners implements Listener {
}
