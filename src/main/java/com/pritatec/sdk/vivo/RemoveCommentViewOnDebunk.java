/*
 * Posted by CommentClickListener after the debunk button; removes the comment layout from the root
 * container that listener holds.
 */
package com.pritatec.sdk.vivo;

final class RemoveCommentViewOnDebunk implements Runnable {
    private CommentClickListener listener;
    RemoveCommentViewOnDebunk(CommentClickListener listener) {
        this.listener = listener;
    }
    @Override
    public final void run() {
        listener.rootContainer.removeView(listener.commentLayout);
    }
}
