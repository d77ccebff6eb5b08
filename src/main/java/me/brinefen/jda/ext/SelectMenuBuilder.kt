/*
 * Wraps a SelectionMenu.Builder that is configured once at construction. Each option call appends
 * a SelectOption, and build produces the finished menu.
 */
package me.brinefen.jda.ext

import net.dv8tion.jda.api.entities.Emoji
import net.dv8tion.jda.api.interactions.components.selections.SelectOption
import net.dv8tion.jda.api.interactions.components.selections.SelectionMenu

class SelectMenuBuilder(
    customId: String,
    placeholder: String?,
    valueRange: IntRange,
    disabled: Boolean,
) {
    /**
     * The range's first and last values become the minimum and maximum number of selections, so
     * 1..3 allows one to three choices and any step on the range is ignored.
     */
    private val builder: SelectionMenu.Builder = SelectionMenu.create(customId)
        .setPlaceholder(placeholder)
        .setRequiredRange(valueRange.first, valueRange.last)
        .setDisabled(disabled)
    
    fun option(
        label: String,
        value: String,
        description: String? = null,
        emoji: Emoji? = null,
        isDefault: Boolean = false,
    ) {
        // Options keep the order of the option calls.
        builder.addOptions(
            SelectOption.of(label, value)
                .withDescription(description)
                .withEmoji(emoji)
                .withDefault(isDefault)
        )
    }
    
    fun build(): SelectionMenu = builder.build()
}
