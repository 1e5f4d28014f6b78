package cn.sirius.nga.properties;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the NGA ad SDK, an ad service that no registry serves: what one
 * ad request names, and the plain placeholder that stands for its ad.
 */
public abstract class NGAdProperties<L extends NGAdListener> {
    public static final int ERROR_NO_ID = 1001;

    final Activity activity;
    final String appId;
    final String posId;
    final ViewGroup container;
    final Handler handler = new Handler(Looper.getMainLooper());
    L listener;

    NGAdProperties(Activity activity, String appId, String posId, ViewGroup container) {
        this.activity = activity;
        this.appId = appId;
        this.posId = posId;
        this.container = container;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    abstract NGAdController controller();

    /** Requests the ad; it is ready later, on the main thread. */
    public void load() {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            listener.onErrorAd(ERROR_NO_ID, "app id or position id is empty");
            return;
        }
        listener.onRequestAd();
        NGAdController controller = controller();
        handler.post(() -> ready(controller));
    }

    void ready(NGAdController controller) {
        listener.onReadyAd(controller);
    }

    /** One solid block with a word on it; clicking it clicks the ad. */
    TextView placeholder(String word, int color) {
        TextView view = new TextView(activity);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(48, 24, 48, 24);
        view.setOnClickListener(v -> listener.onClickAd());
        return view;
    }

    /** A dialog holding the placeholder; dismissing it closes the ad. */
    Dialog dialog(String word, int color) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(placeholder(word, color));
        dialog.setOnDismissListener(d -> listener.onCloseAd());
        return dialog;
    }
}
