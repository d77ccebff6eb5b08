/*
 * Each row call builds one ActionRowBuilder from its block and appends the ActionRow; build
 * returns that same list.
 */
package me.brinefen.jda.ext

import net.dv8tion.jda.api.interactions.components.ActionRow

class ComponentBuilder {
    private val rows = mutableListOf<ActionRow>()
    
    fun row(block: ActionRowBuilder.() -> Unit) {
        rows.add(ActionRow.of(ActionRowBuilder().apply(block).build()))
    }
    
    fun build(): Collection<ActionRow> = rows
}
