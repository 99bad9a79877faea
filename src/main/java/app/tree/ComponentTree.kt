/*
 * Extension functions that walk a Node tree through children(). They resolve a node's type, find
 * the first pre-order match, and gather leaves from selectable branches in a strategy-sorted
 * order.
 */
package app.tree

import app.node.Leaf
import app.node.Node
import app.node.NodeType

fun Node.resolveType(): NodeType =
    (NodeResolver.findSymbol(this) ?: NodeResolver.findLeaf(this))
        ?.symbolInfo()
        ?.resolvedType()
        ?: defaultType()

fun Node.findFirst(predicate: (Node) -> Boolean): Node? {
    if (predicate(this)) return this

    for (child in children()) {
        val found = child.findFirst(predicate)
        if (found != null) return found
    }

    return null
}

fun Node.collectLeaves(out: MutableList<Leaf> = mutableListOf()): MutableList<Leaf> {
    if (!isSelectable()) return out

    val candidates = children()
        .filter { it.isSelectable() }
        .map { Candidate(this, it) }

    val ordered = candidates
        .sortedByStrategy()
        .map { it.node() }

    // A child that resolves to a leaf is appended as it is. Any other child is recursed into using
    // the same list, which keeps the output in depth-first order.
    for (child in ordered) {
        val leaf = NodeResolver.findLeaf(child)
        if (leaf != null) {
            out += leaf
        } else {
            child.collectLeaves(out)
        }
    }

    return out
}

// Sorts with the stripe strategy and falls back to location ordering if that comparison is rejected.
private fun List<Candidate>.sortedByStrategy(): List<Candidate> =
    try {
        // The mode is shared state on Candidate and is not reset afterwards. Later sorts therefore
        // see whichever mode ran last.
        Candidate.setMode(Candidate.Mode.Stripe)
        sorted()
    } catch (_: IllegalArgumentException) {
        Candidate.setMode(Candidate.Mode.Location)
        sorted()
    }
