// Stand-in for the host editor's entity database: an in-memory store of entities.
package com.jetbrains.rhizomedb

import java.util.concurrent.CopyOnWriteArrayList

private val entities = CopyOnWriteArrayList<Entity>()

abstract class Entity {
  fun delete() {
    entities -= this
  }
}

/** Puts the entity in the store. */
fun <E : Entity> E.add(): E = apply { entities += this }

/** Reads one value of one kind of entity. */
class Attribute<E : Entity, V>(val kind: Class<E>, val read: (E) -> V)

fun <E : Entity, V> entityOnNonUniqueAttribute(attribute: Attribute<E, V>, value: V): E? =
  entities.filterIsInstance(attribute.kind).firstOrNull { attribute.read(it) == value }
