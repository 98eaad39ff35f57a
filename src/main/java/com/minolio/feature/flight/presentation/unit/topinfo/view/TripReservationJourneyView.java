/*
 * Builds a journey row in code: a label line, a row of departure, plane and arrival, and a row
 * holding both dates and the delete button, each cell sharing its row's width equally. Every tap
 * goes to the one JourneyEventListener with the row's journeyIndex, except the plane, which passes
 * the view itself. The index also decides whether delete shows and what the label says, so
 * setJourneyIndex must be called whenever a row's place changes.
 */
package com.minolio.feature.flight.presentation.unit.topinfo.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minolio.base.R;
import com.minolio.base.data.entity.trip.flight.JourneyInfo;

import unnamed.JourneyEventListener;

/**
 * A journey row of the flight search: its label (multi-city), the departure and arrival (tap to
 * pick, the plane between them swaps them), the departure date and, for a round trip, the return
 * date; a journey added past the second has a delete button.
 */
public class TripReservationJourneyView extends LinearLayout {
    private final TextView tvJourney;
    private final TextView tvDpar;
    private final TextView tvPlane;
    private final TextView tvArvl;
    private final TextView tvDparDate;
    private final TextView tvArvlDate;
    private final TextView tvDelete;
    /**
     * May be null; each tap checks it first and does nothing when it is missing.
     */
    private JourneyEventListener listener;
    private int journeyIndex;
    /**
     * Never null, because setJourneyText turns null into an empty string.
     */
    private String journeyText = "";

    public TripReservationJourneyView(Context context) {
        this(context, null);
    }

    public TripReservationJourneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvJourney = text(this);
        LinearLayout cities = row();
        tvDpar = text(cities);
        tvPlane = text(cities);
        tvArvl = text(cities);
        LinearLayout dates = row();
        tvDparDate = text(dates);
        tvArvlDate = text(dates);
        tvDelete = text(dates);
        tvDelete.setText(R.string.trip_flight_delete);
        tvDpar.setOnClickListener(v -> { if (listener != null) listener.onClickDparCity(journeyIndex); });
        tvArvl.setOnClickListener(v -> { if (listener != null) listener.onClickArvlCity(journeyIndex); });
        tvPlane.setOnClickListener(v -> { if (listener != null) listener.onchangeCity(this); });
        tvDparDate.setOnClickListener(v -> { if (listener != null) listener.onClickDparCalendar(journeyIndex); });
        tvArvlDate.setOnClickListener(v -> { if (listener != null) listener.onClickArvlCalendar(journeyIndex); });
        tvDelete.setOnClickListener(v -> { if (listener != null) listener.onClickDel(journeyIndex); });
        // Starts as the first journey, which hides the delete button and sets the label.
        setJourneyIndex(1);
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView text(LinearLayout parent) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        // These paddings are raw pixels, not dp.
        view.setPadding(8, 12, 8, 12);
        view.setTextColor(0xff222222);
        // Width 0 with weight 1 splits the row equally, so the three city cells get a third each;
        // a cell set to GONE gives its share to the others.
        parent.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return view;
    }

    public int getJourneyIndex() {
        return journeyIndex;
    }

    public void setJourneyIndex(int index) {
        journeyIndex = index;
        // Delete shows from the third journey on: index 3 shows it, while 1 and 2 hide it.
        tvDelete.setVisibility(index > 2 ? VISIBLE : GONE);
        showJourneyText();
    }

    /** The label's line after the journey's number (e.g. a hint on adding journeys). */
    public void setJourneyText(String text) {
        journeyText = text == null ? "" : text;
        showJourneyText();
    }

    private void showJourneyText() {
        String label = getContext().getString(R.string.trip_flight_journey, journeyIndex);
        // For example, index 2 with text t shows the formatted label, a space and t; an empty text
        // shows the label alone.
        tvJourney.setText(TextUtils.isEmpty(journeyText) ? label : label + " " + journeyText);
    }

    public void setJourneyEventListener(JourneyEventListener listener) {
        this.listener = listener;
    }

    public void setImgPlaneOneWay() {
        tvPlane.setText(R.string.trip_flight_one_way);
    }

    public void setImgPlaneReturnWay() {
        tvPlane.setText(R.string.trip_flight_return_way);
    }

    public void setVisibilityLayoutTvJourney(boolean visible) {
        tvJourney.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setVisibilityLayoutArvlCalendar(boolean visible) {
        tvArvlDate.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * info must not be null; the cities and both dates are all refreshed from it.
     */
    public void setJourneyInfo(JourneyInfo info) {
        setCityNCode(info);
        // An empty or null date shows the prompt string instead.
        tvDparDate.setText(TextUtils.isEmpty(info.getDepDt()) ? getContext().getString(R.string.trip_flight_dpar_date) : info.getDepDt());
        tvArvlDate.setText(TextUtils.isEmpty(info.getArrDt()) ? getContext().getString(R.string.trip_flight_arvl_date) : info.getArrDt());
    }

    /** Shows the journey's departure and arrival (city and code), or what to pick. */
    public void setCityNCode(JourneyInfo info) {
        // The code alone decides: with a code, the city and code are joined by a space; without
        // one, the prompt shows.
        tvDpar.setText(TextUtils.isEmpty(info.getDparCode()) ? getContext().getString(R.string.trip_flight_dpar) : info.getDparCity() + " " + info.getDparCode());
        tvArvl.setText(TextUtils.isEmpty(info.getArvlCode()) ? getContext().getString(R.string.trip_flight_arvl) : info.getArvlCity() + " " + info.getArvlCode());
    }
}
