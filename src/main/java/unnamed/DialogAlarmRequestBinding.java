/*
 * Inflates the alarm request dialog layout and holds its root and three child views. The
 * constructor looks each child up once by id, so callers reach them as fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** View binding for dialog_alarm_request: the title and the night-time consent row in its group. */
public final class DialogAlarmRequestBinding implements ViewBinding {
    @NonNull
    private final View root;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View groupNight;
    @NonNull
    public final TextView tvNightAgree;

    private DialogAlarmRequestBinding(@NonNull View root) {
        this.root = root;
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.groupNight = root.findViewById(R.id.groupNight);
        this.tvNightAgree = root.findViewById(R.id.tvNightAgree);
    }

    @NonNull
    public static DialogAlarmRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout parameters are built for it; attaching is left
        // to the step below.
        View view = inflater.inflate(R.layout.dialog_alarm_request, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new DialogAlarmRequestBinding(view);
    }

    @NonNull
    @Override
    public View getRoot() {
        // The view that inflate created; the fields above all sit inside it.
        return root;
    }
}
