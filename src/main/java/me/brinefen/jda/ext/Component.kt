/*
 * Builds rows from a ComponentBuilder block and sets them as this action's rows.
 */
package me.brinefen.jda.ext

import net.dv8tion.jda.api.requests.restaction.MessageAction

inline fun MessageAction.component(block: ComponentBuilder.() -> Unit): MessageAction = setActionRows(ComponentBuilder().apply(block).build())
