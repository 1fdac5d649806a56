/*
 * Constant path nodes: evaluate ignores context and key and returns the stored value. The
 * companion registers null, nil, true and false by name, and its priority-5 resolver returns the
 * shared instance for an exact name match, else null.
 */
package com.kwai.network.core

class LiteralValue(name: String, val value: Any?): PathNode(name) {

  override fun evaluate(context: ExecutionContext?, key: Any?): Any? {
    return value
  }

  companion object {

    private val byName = HashMap<String, LiteralValue>()

    val resolver : PathNodeFactory = object: PathNodeFactory {
      override fun priority(): Int {
        return 5
      }

      override fun resolve(word: String): PathNode? {
        return byName[word]
      }
    }

    private fun register(literal: LiteralValue) {
      byName[literal.name] = literal
    }

    val NULL: LiteralValue = LiteralValue("null", null)
    val NIL: LiteralValue = LiteralValue("nil", null)
    val TRUE: LiteralValue = LiteralValue("true", true)
    val FALSE: LiteralValue = LiteralValue("false", false)

    /**
     * Companion properties initialize in declaration order, so byName and the four constants exist
     * before this block registers them.
     */
    init {
      register(LiteralValue.NULL)
      register(LiteralValue.NIL)
      register(LiteralValue.TRUE)
      register(LiteralValue.FALSE)
    }

  }



}
