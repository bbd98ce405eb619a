// Stand-in for the host editor's kernel: a change is one step on the entity store.
package fleet.kernel

private val lock = Any()

fun <T> change(block: () -> T): T = synchronized(lock) { block() }
