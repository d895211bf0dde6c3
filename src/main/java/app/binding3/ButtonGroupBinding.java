package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.caldetra.guvenlekal.ktutils.map.ui.HesMapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for the map screen: the map, the point-of-interest button group and the loading and count views.
 */
public final class ButtonGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnGroup;

  @NonNull
  public final ImageButton btnGroupClose;

  @NonNull
  public final ImageButton busStations;

  @NonNull
  public final ImageView heatMap;

  @NonNull
  public final ImageButton hospital;

  @NonNull
  public final TextView infoCountText;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final HesMapView mapView;

  @NonNull
  public final ImageButton market;

  @NonNull
  public final ImageButton metroStations;

  @NonNull
  public final FloatingActionButton myLocationButton;

  @NonNull
  public final ImageButton pharmacy;

  @NonNull
  public final FloatingActionButton poiButton;

  @NonNull
  public final LinearLayout poiGroup;

  public ButtonGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnGroup,
      @NonNull ImageButton btnGroupClose,
      @NonNull ImageButton busStations,
      @NonNull ImageView heatMap,
      @NonNull ImageButton hospital,
      @NonNull TextView infoCountText,
      @NonNull ProgressBar loadingSpinner,
      @NonNull HesMapView mapView,
      @NonNull ImageButton market,
      @NonNull ImageButton metroStations,
      @NonNull FloatingActionButton myLocationButton,
      @NonNull ImageButton pharmacy,
      @NonNull FloatingActionButton poiButton,
      @NonNull LinearLayout poiGroup) {
    this.rootView = rootView;
    this.btnGroup = btnGroup;
    this.btnGroupClose = btnGroupClose;
    this.busStations = busStations;
    this.heatMap = heatMap;
    this.hospital = hospital;
    this.infoCountText = infoCountText;
    this.loadingSpinner = loadingSpinner;
    this.mapView = mapView;
    this.market = market;
    this.metroStations = metroStations;
    this.myLocationButton = myLocationButton;
    this.pharmacy = pharmacy;
    this.poiButton = poiButton;
    this.poiGroup = poiGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
