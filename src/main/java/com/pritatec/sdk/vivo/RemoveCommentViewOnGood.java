/*
 * Posted by CommentClickListener after the good button; removes the comment layout from the root
 * container that listener holds.
 */
package com.pritatec.sdk.vivo;

final class RemoveCommentViewOnGood implements Runnable {
    private CommentClickListener listener;
    RemoveCommentViewOnGood(CommentClickListener listener) {
        this.listener = listener;
    }
    @Override
    public final void run() {
        listener.rootContainer.removeView(listener.commentLayout);
    }
}
