/*
 * Posted by CommentClickListener after the next button; removes the comment layout from the root
 * container that listener holds.
 */
package com.pritatec.sdk.vivo;

final class RemoveCommentViewOnNext implements Runnable {
    private CommentClickListener listener;
    RemoveCommentViewOnNext(CommentClickListener listener) {
        this.listener = listener;
    }
    @Override
    public final void run() {
        listener.rootContainer.removeView(listener.commentLayout);
    }
}
