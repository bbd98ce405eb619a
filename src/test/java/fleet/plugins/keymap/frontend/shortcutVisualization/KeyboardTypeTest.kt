/*
 * Pins what each KeyboardType gives as components and rows, the round trip of its labels, and the
 * JSON form of KeyboardComponent.
 */
package fleet.plugins.keymap.frontend.shortcutVisualization

import fleet.plugins.keymap.frontend.shortcutVisualization.KeyType.*
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlinx.serialization.json.Json

class KeyboardTypeTest {
  @Test
  fun `keyboard types give their components`() {
    // The row counts follow the line counts of the layouts. OTHER_NUMPAD has five lines and every
    // other part has six. Only the numpads report special handling.
    assertEquals(listOf(
      "MAC100_KEYS 6 false, MAC100_NAV_CLUSTER 6 false, MAC100_NUMPAD 6 true",
      "MACBOOK_KEYS 6 false",
      "OTHER_KEYS 6 false, OTHER_NAV_CLUSTER 6 false, OTHER_NUMPAD 5 true",
      "OTHER_LAPTOP_KEYS 6 false"
    ), KeyboardType.entries.map { type ->
      type.getKeymapComponents().joinToString { "${it.type} ${it.rows.size} ${it.requiresSpecialHandling}" }
    })
    // MACBOOK has one component, and its last row runs from "fn", with no type given, to
    // "→:MAC_LAPTOP_HORIZONTAL_ARROW".
    val bottomRow = KeyboardType.MACBOOK.getKeymapComponents().single().rows.last().keys
    assertEquals(listOf(Key("fn"), Key("→", MAC_LAPTOP_HORIZONTAL_ARROW)), listOf(bottomRow.first(), bottomRow.last()))
  }

  @Test
  fun `labels give their types and nothing else`() {
    // Each entry's toString must parse back to that entry.
    KeyboardType.entries.forEach { assertEquals(it, KeyboardType.fromString(it.toString())) }
    // A label that is close to a real one but not equal to it is rejected with an exception.
    assertFailsWith<IllegalArgumentException> { KeyboardType.fromString("MAC_100") }
  }

  @Test
  fun `a component decodes with its defaults and encodes back`() {
    // The "." key has no type field, so decoding takes the KeyType.DEFAULT default from Key's
    // constructor.
    val json = """{"type":"MAC100_NUMPAD","rows":[{"keys":[{"label":"0","type":"NUMPAD_0"},{"label":"."}]}]}"""
    val component = Json.decodeFromString<KeyboardComponent>(json)
    assertEquals(KeyboardComponent(KeyboardComponentType.MAC100_NUMPAD,
      listOf(KeyboardRow(listOf(Key("0", NUMPAD_0), Key("."))))), component)
    // Encoding and then decoding must give an equal component.
    assertEquals(component, Json.decodeFromString(Json.encodeToString(component)))
  }
}
