/*
 * Holds the views of the hotel search layout so callers reach them as fields instead of searching
 * the tree each time. The constructor looks every view up under root by id once. inflate creates
 * the layout through DataBindingUtil, which returns the binding for it. The binding declares no
 * variables, so these fields are all it offers, and they keep the views of this one inflation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.minolio.base.R;

/**
 * Data binding for trip_hotel_search, without variables. The hotel search: its tabs, target,
 * dates and nights, rooms and guests, and search button.
 */
public class TripHotelSearchBinding extends PlainDataBinding {
    @NonNull
    public final android.widget.TextView hotelSearchMainText;
    @NonNull
    public final android.widget.TextView hotelSearchSubText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView layoutReservationCategory;
    @NonNull
    public final android.view.View btnSearchHotel;
    @NonNull
    public final android.view.View hotelSearchCityLayout;
    @NonNull
    public final android.view.View hotelCheckInLayout;
    @NonNull
    public final android.view.View hotelCheckOutLayout;
    @NonNull
    public final android.view.View hotelRoomLayout;
    @NonNull
    public final android.widget.TextView hotelCheckInDate;
    @NonNull
    public final android.widget.TextView hotelCheckOutDate;
    @NonNull
    public final android.view.View nightImage;
    @NonNull
    public final android.view.View nightLayout;
    @NonNull
    public final android.widget.TextView nightText;
    @NonNull
    public final android.widget.TextView hotelRoomCountText;
    @NonNull
    public final android.widget.TextView hotelAdultCountText;
    @NonNull
    public final android.view.View roomChildGroup;
    @NonNull
    public final android.widget.TextView hotelChildCountText;

    /**
     * Every lookup runs against root alone, so root must be the inflated trip_hotel_search tree.
     * The fields keep the views found at construction, and a later change to the tree does not
     * update them.
     */
    public TripHotelSearchBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.hotelSearchMainText = root.findViewById(R.id.hotelSearchMainText);
        this.hotelSearchSubText = root.findViewById(R.id.hotelSearchSubText);
        // This is a RecyclerView rather than fixed views, so the tabs it shows come from whatever
        // adapter is set on it.
        this.layoutReservationCategory = root.findViewById(R.id.layoutReservationCategory);
        this.btnSearchHotel = root.findViewById(R.id.btnSearchHotel);
        this.hotelSearchCityLayout = root.findViewById(R.id.hotelSearchCityLayout);
        this.hotelCheckInLayout = root.findViewById(R.id.hotelCheckInLayout);
        this.hotelCheckOutLayout = root.findViewById(R.id.hotelCheckOutLayout);
        this.hotelRoomLayout = root.findViewById(R.id.hotelRoomLayout);
        this.hotelCheckInDate = root.findViewById(R.id.hotelCheckInDate);
        this.hotelCheckOutDate = root.findViewById(R.id.hotelCheckOutDate);
        this.nightImage = root.findViewById(R.id.nightImage);
        this.nightLayout = root.findViewById(R.id.nightLayout);
        this.nightText = root.findViewById(R.id.nightText);
        this.hotelRoomCountText = root.findViewById(R.id.hotelRoomCountText);
        this.hotelAdultCountText = root.findViewById(R.id.hotelAdultCountText);
        this.roomChildGroup = root.findViewById(R.id.roomChildGroup);
        this.hotelChildCountText = root.findViewById(R.id.hotelChildCountText);
    }

    /**
     * With attachToParent true the layout is added to parent at once. With false, parent only
     * supplies layout params, as with LayoutInflater. The result is the binding DataBindingUtil
     * makes for R.layout.trip_hotel_search, typed through its generic return.
     */
    @NonNull
    public static TripHotelSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.trip_hotel_search, parent, attachToParent);
    }
}
