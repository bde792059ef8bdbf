/*
 * Keeps header name/value pairs in insertion order and never changes them once built; a Builder
 * copies the pairs to add or replace values, and build hands back a fresh Headers. Lookups ignore
 * case, and get returns the last value stored under a name.
 */
package com.pelvinex.mobileFoundation.dataProvider

// An ordered list of header name/value pairs; names are matched without regard to case.
class Headers private constructor(private val namesAndValues: List<Pair<String, String>>) {

    operator fun get(name: String): String? =
        namesAndValues.lastOrNull { it.first.equals(name, ignoreCase = true) }?.second

    /**
     * Groups values by name exactly as written, so "Accept" and "accept" become separate keys;
     * names keep the order they were first seen in.
     */
    fun toMultimap(): Map<String, List<String>> {
        val result = LinkedHashMap<String, MutableList<String>>()
        for ((name, value) in namesAndValues) {
            result.getOrPut(name) { mutableListOf() }.add(value)
        }
        return result
    }

    fun newBuilder(): Builder = Builder(namesAndValues)

    override fun equals(other: Any?): Boolean = other is Headers && namesAndValues == other.namesAndValues

    override fun hashCode(): Int = namesAndValues.hashCode()

    override fun toString(): String = namesAndValues.toString()

    class Builder internal constructor(namesAndValues: List<Pair<String, String>>) {
        private val namesAndValues = namesAndValues.toMutableList()

        constructor() : this(emptyList())

        fun add(name: String, value: String): Builder {
            namesAndValues.add(name to value)
            return this
        }

        // Replaces every value held under the name with this one.
        fun set(key: String, value: String): Builder {
            // Matches in any case are removed before appending, so set("X", "1") after add("x",
            // "0") leaves only X=1, at the end of the list.
            namesAndValues.removeAll { it.first.equals(key, ignoreCase = true) }
            return add(key, value)
        }

        fun build(): Headers = Headers(namesAndValues.toList())
    }
}
