/*
 * Checks a Kotlin builder layer over JDA message components by building rows of buttons and select
 * menus and inspecting the JDA objects or message JSON that result. The `Action` subclass reads
 * back the custom ids a message action would send. The `row` helper builds exactly one row and
 * returns its components.
 */
package me.brinefen.jda.ext

import net.dv8tion.jda.api.entities.Emoji
import net.dv8tion.jda.api.interactions.components.Button
import net.dv8tion.jda.api.interactions.components.ButtonStyle
import net.dv8tion.jda.api.interactions.components.selections.SelectionMenu
import net.dv8tion.jda.internal.JDAImpl
import net.dv8tion.jda.internal.entities.PrivateChannelImpl
import net.dv8tion.jda.internal.entities.UserImpl
import net.dv8tion.jda.internal.requests.restaction.MessageActionImpl
import net.dv8tion.jda.internal.utils.config.AuthorizationConfig
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ComponentTest {
    /**
     * Only backs the action and channel below; no test queues a request, so the token is never
     * used.
     */
    private val api = JDAImpl(AuthorizationConfig("token"))

    private inner class Action : MessageActionImpl(api, null, PrivateChannelImpl(1, UserImpl(1, api))) {
        // Returns one inner list per action row, each holding that row's component custom ids in
        // order, e.g. [[a], [b, c]].
        fun ids() = getJSON().getArray("components").run {
            List(length()) { r -> getObject(r).getArray("components").run { List(length()) { getObject(it).getString("custom_id") } } }
        }
    }

    /**
     * `single()` also asserts that the builder produced exactly one row.
     */
    private fun row(block: ActionRowBuilder.() -> Unit) = ComponentBuilder().apply { row(block) }.build().single().components

    @Test
    fun componentReplacesRowsInCallOrder() {
        val action = Action()
        action.component { row { button(ButtonStyle.DANGER, "old", "Old") } }
        action.component {
            row { button(ButtonStyle.PRIMARY, "a", "A") }
            row { button(ButtonStyle.SECONDARY, "b", "B"); button(ButtonStyle.SUCCESS, "c", "C") }
        }
        // The second `component` call replaces the first instead of appending, so "old" is gone.
        assertEquals(listOf(listOf("a"), listOf("b", "c")), action.ids())
    }

    @Test
    fun buttonIsCustomIdOrLink() {
        val (custom, link) = row {
            button(ButtonStyle.PRIMARY, "id", "Label", Emoji.fromUnicode("👍"))
            // For a link style, the second argument is the URL and the label is omitted, leaving
            // only the emoji.
            button(ButtonStyle.LINK, "https://example.org", emoji = Emoji.fromUnicode("🔗"))
        }.map { it as Button }
        // A custom-id button has a null URL.
        assertEquals(listOf("id", null, "Label", "👍"), custom.run { listOf(id, url, label, emoji?.name) })
        assertEquals(listOf(null, "https://example.org", ButtonStyle.LINK, "🔗"), link.run { listOf(id, url, style, emoji?.name) })
    }

    @Test
    fun selectMenuKeepsRangeAndOptionOrder() {
        val menu = row {
            // The range 1..2 becomes minValues 1 and maxValues 2.
            selectMenu("menu", "Pick", 1..2, disabled = true) {
                option("One", "1", "first", Emoji.fromUnicode("1️⃣"), isDefault = true)
                option("Two", "2")
            }
        }.single() as SelectionMenu
        assertEquals(listOf("menu", "Pick", 1, 2, true), menu.run { listOf(id, placeholder, minValues, maxValues, isDisabled) })
        assertEquals(listOf("1", "2"), menu.options.map { it.value })
        assertEquals(listOf("first", "1️⃣", true), menu.options[0].run { listOf(description, emoji?.name, isDefault) })
        val single = row { selectMenu("single") { option("Only", "x") } }.single() as SelectionMenu
        // Leaving out the range gives 1..1.
        assertEquals(listOf(1, 1), listOf(single.minValues, single.maxValues))
    }

    @Test
    fun emptyRowAndBareButtonAreRejected() {
        assertFailsWith<IllegalArgumentException> { ComponentBuilder().row { } }
        // A button with neither a label nor an emoji is rejected.
        assertFailsWith<IllegalArgumentException> { ComponentBuilder().row { button(ButtonStyle.PRIMARY, "id") } }
    }
}
