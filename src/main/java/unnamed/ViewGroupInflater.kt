package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

/** The inflater of the group's context, for rows made into it. */
val ViewGroup.inflater: LayoutInflater get() = LayoutInflater.from(context)
