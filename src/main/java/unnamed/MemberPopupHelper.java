/*
 * Shows the member popup as a dialog: the item's image in a full-width view plus a close button.
 * Tapping the image dismisses the dialog and then opens the item's link.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.data.entity.MemberPopupItem;

/** The member popup: an image that opens its link when tapped. */
public final class MemberPopupHelper {
    private MemberPopupHelper() {
    }

    public static void showMemberPopup(Context context, MemberPopupItem item) {
        SimpleDraweeView image = new SimpleDraweeView(context);
        // The ratio is width over height, so the height follows the width; a view 300 px wide is
        // 400 px tall.
        image.setAspectRatio(0.75f);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageLoader.loadImage(new ImageLoadKey(MemberPopupHelper.class, "showMemberPopup"), 200, image,
                item.getImgUrl(), null);
        androidx.appcompat.app.AlertDialog dialog = new AlertDialogBuilder(context)
                .setView(image)
                .setPositiveButton(StringRes2.popup_close, null)
                .show();
        // The listener is set after show() because it needs the dialog; item must not be null.
        image.setOnClickListener(v -> {
            dialog.dismiss();
            UrlOpener.INSTANCE.openUrl(item.getLnkdUrl());
        });
    }
}
