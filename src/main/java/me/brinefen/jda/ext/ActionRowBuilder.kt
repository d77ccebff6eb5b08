/*
 * Collects buttons and select menus, in call order, for a single action row. ComponentBuilder.row
 * creates one of these, runs the row block on it and wraps the result of build with ActionRow.of.
 */
package me.brinefen.jda.ext

import net.dv8tion.jda.api.entities.Emoji
import net.dv8tion.jda.api.interactions.components.Button
import net.dv8tion.jda.api.interactions.components.ButtonStyle
import net.dv8tion.jda.api.interactions.components.Component

class ActionRowBuilder {
    private val components = mutableListOf<Component>()
    
    fun button(style: ButtonStyle, idOrUrl: String, label: String? = null, emoji: Emoji? = null) {
        components.add(Button.of(style, idOrUrl, label, emoji))
    }
    
    /**
     * valueRange defaults to 1..1, so the menu requires exactly one selection unless a range is
     * given.
     */
    fun selectMenu(
        customId: String,
        placeholder: String? = null,
        valueRange: IntRange = 1..1,
        disabled: Boolean = false,
        block: SelectMenuBuilder.() -> Unit = {},
    ) {
        components.add(SelectMenuBuilder(customId, placeholder, valueRange, disabled).apply(block).build())
    }
    
    /**
     * Returns the backing mutable list itself rather than a copy.
     */
    fun build(): Collection<Component> = components
}
