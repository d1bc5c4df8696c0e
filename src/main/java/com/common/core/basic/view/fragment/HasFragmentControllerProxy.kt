package com.common.core.basic.view.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows one of [fragments] at a time in the container [containerViewId]: a fragment is added on
 * its first show and only hidden/shown afterwards, so it keeps its state.
 */
class HasFragmentControllerProxy(
    private val fragments: List<Fragment>,
    private val fragmentManager: FragmentManager,
    @IdRes private val containerViewId: Int
) {

    /** The fragment at [index], or null when there is none. */
    fun getFragmentByIndex(index: Int): Fragment? = fragments.getOrNull(index)

    /** Adds (first time) and shows the fragment at [index]; the other added ones are hidden. */
    fun showOf(index: Int) {
        val target = getFragmentByIndex(index) ?: return
        val transaction = fragmentManager.beginTransaction()
        fragments.forEachIndexed { i, f ->
            if (i != index && f.isAdded && !f.isHidden) transaction.hide(f)
        }
        if (!target.isAdded) {
            transaction.add(containerViewId, target, tagOf(index))
        } else {
            transaction.show(target)
        }
        commit(transaction, false)
    }

    /** Hides the fragment at [index]; [allowStateLoss] commits even after the state was saved. */
    fun hideOf(index: Int, allowStateLoss: Boolean) {
        val target = getFragmentByIndex(index) ?: return
        if (!target.isAdded || target.isHidden) return
        commit(fragmentManager.beginTransaction().hide(target), allowStateLoss)
    }

    private fun tagOf(index: Int) = "${javaClass.name}:$containerViewId:$index"

    private fun commit(transaction: androidx.fragment.app.FragmentTransaction, allowStateLoss: Boolean) {
        if (allowStateLoss || fragmentManager.isStateSaved) transaction.commitAllowingStateLoss() else transaction.commit()
        try {
            fragmentManager.executePendingTransactions()
        } catch (e: IllegalStateException) {
            // Already inside a transaction: the commit runs right after it.
        }
    }
}
