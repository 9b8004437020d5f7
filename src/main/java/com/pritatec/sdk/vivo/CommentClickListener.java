/*
 * Handles clicks on the comment prompt's buttons, choosing by view id. Each of the three known
 * buttons reports complete, then close. The good button also opens the request URL with
 * ACTION_VIEW, the debunk button starts DebunkActivity, and next does nothing more. Removing the
 * comment layout from the window is posted to a Handler instead of done inline, so it runs only
 * after this click handler returns.
 */
package com.pritatec.sdk.vivo;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.pritatec.common.util.Callback;
import com.pritatec.sdk.AdStatus;
import com.pritatec.sdk.vivo.ad.R;

final class CommentClickListener implements View.OnClickListener {
    private VivoAdChannel host;
    private Callback callback;
    private String url;
    final ViewGroup rootContainer;
    final ViewGroup commentLayout;
    CommentClickListener(VivoAdChannel host, Callback callback, String url, ViewGroup container, ViewGroup commentLayout) {
        this.host = host;
        this.callback = callback;
        this.url = url;
        this.rootContainer = container;
        this.commentLayout = commentLayout;
    }
    @Override
    public final void onClick(View view) {
        int btnId = view.getId();
		if (btnId == R.id.mili_comment_btn_good) {
            callback.call(AdStatus.complete);
            callback.call(AdStatus.close);
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets the URL's activity start in a task of its own rather than on the
            // game's stack.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            VivoAdChannel.getActivity().startActivity(i);
            new Handler().post(new RemoveCommentViewOnGood(this));
        } else if (btnId == R.id.mili_comment_btn_debunk) {
            callback.call(AdStatus.complete);
            callback.call(AdStatus.close);
            Intent intent = new Intent(VivoAdChannel.getActivity(), DebunkActivity.class);
            VivoAdChannel.getActivity().startActivity(intent);
            new Handler().post(new RemoveCommentViewOnDebunk(this));
        } else if (btnId == R.id.mili_comment_btn_next) {
            callback.call(AdStatus.complete);
            callback.call(AdStatus.close);
            new Handler().post(new RemoveCommentViewOnNext(this));
        }
	}
}
