/*
 * Gives typed access to the views of fragment_live_webview so that callers reach the logo,
 * tutorial frame and web view without looking them up. inflate builds the layout and passes it to
 * bind. bind finds each child by id in a fixed order and wraps them, and the inflated root itself
 * serves as the draggable layout. All fields are final and are set once, in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.R;

/** View binding for fragment_live_webview. Its root is the draggable layout; every child is required. */
public final class WebViewBinding implements ViewBinding {
    @NonNull
    public final LiveDraggableLayout root;
    @NonNull
    public final SimpleDraweeView imgLogo;
    @NonNull
    public final LiveDraggableLayout layoutDraggable;
    @NonNull
    public final FrameLayout layoutLogo;
    @NonNull
    public final FrameLayout layoutTutorial;
    @NonNull
    public final WebView vWebView;

    public WebViewBinding(@NonNull LiveDraggableLayout root, @NonNull SimpleDraweeView imgLogo, @NonNull FrameLayout layoutLogo,
                          @NonNull FrameLayout layoutTutorial, @NonNull WebView vWebView) {
        this.root = root;
        this.imgLogo = imgLogo;
        // The root doubles as layoutDraggable, so both fields refer to the same view and the
        // constructor takes it only once.
        this.layoutDraggable = root;
        this.layoutLogo = layoutLogo;
        this.layoutTutorial = layoutTutorial;
        this.vWebView = vWebView;
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View view) {
        // i always holds the id currently being looked up, so a failed lookup throws a message
        // naming that id; a missing layoutTutorial, for example, reports the resource name of
        // R.id.layoutTutorial.
        int i = R.id.imgLogo;
        SimpleDraweeView imgLogo = ViewBindings.findChildViewById(view, i);
        if (imgLogo != null) {
            i = R.id.layoutLogo;
            FrameLayout layoutLogo = ViewBindings.findChildViewById(view, i);
            if (layoutLogo != null) {
                i = R.id.layoutTutorial;
                FrameLayout layoutTutorial = ViewBindings.findChildViewById(view, i);
                if (layoutTutorial != null) {
                    i = R.id.vWebView;
                    WebView vWebView = ViewBindings.findChildViewById(view, i);
                    if (vWebView != null) {
                        // The cast assumes the view passed in is the layout's root; any other view
                        // type fails here with ClassCastException.
                        return new WebViewBinding((LiveDraggableLayout) view, imgLogo, layoutLogo, layoutTutorial, vWebView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the new view is returned rather than the parent; it
        // is then added by hand when asked.
        View view = inflater.inflate(R.layout.fragment_live_webview, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
