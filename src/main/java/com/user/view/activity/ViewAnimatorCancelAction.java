/*
 * Stateless rx.b.b callback shared as a single instance. It casts its argument to ViewAnimator and
 * cancels that animator.
 */
package com.user.view.activity;

import com.github.florent37.viewanimator.ViewAnimator;

final class ViewAnimatorCancelAction implements rx.b.b {

    private static final ViewAnimatorCancelAction INSTANCE = new ViewAnimatorCancelAction();

    private ViewAnimatorCancelAction() {

    }

    public static rx.b.b instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ((ViewAnimator) o).cancel();
    }
}
