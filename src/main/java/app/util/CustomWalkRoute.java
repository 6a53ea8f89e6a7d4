/*
 * A walk-route overlay for the AMap 2D map that swaps in the app's own marker icons and lets the
 * caller choose the route line's colour and width. setView stores both values in public fields,
 * and the two overridden getters return them to the superclass. Until setView is called, both hold
 * Java's default of 0.
 */
package app.util;

import android.content.Context;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.overlay.WalkRouteOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.welvenor.docteam.R;

public class CustomWalkRoute extends WalkRouteOverlay {

        public float lineWidth;
        public int color;

        public CustomWalkRoute(Context context, AMap amap, WalkPath walkPath,

                        LatLonPoint latLonPoint, LatLonPoint latLonPoint2) {
                super(context, amap, walkPath, latLonPoint, latLonPoint2);
        }

        // 重写该方法，设置起点图标
        @Override
        protected BitmapDescriptor getStartBitmapDescriptor() {
                // A new factory is made on each call. The start and intermediate walk markers
                // share the icon_map_location drawable, while the end marker uses icon_map_pick.
                BitmapDescriptorFactory factory = new BitmapDescriptorFactory();
                BitmapDescriptor reBitmapDescriptor = factory
                                .fromResource(R.drawable.icon_map_location);
                return reBitmapDescriptor;

        }

        // 重写该方法，设置终点图标
        @Override
        protected BitmapDescriptor getEndBitmapDescriptor() {
                BitmapDescriptorFactory factory = new BitmapDescriptorFactory();
                BitmapDescriptor reBitmapDescriptor = factory
                                .fromResource(R.drawable.icon_map_pick);
                return reBitmapDescriptor;

        }

        // 重写该方法，设置中间节点的图标
        @Override
        protected BitmapDescriptor getWalkBitmapDescriptor() {
                BitmapDescriptorFactory factory = new BitmapDescriptorFactory();
                BitmapDescriptor reBitmapDescriptor = factory
                                .fromResource(R.drawable.icon_map_location);
                return reBitmapDescriptor;

        }

        /**
         * Call this before the overlay draws the route, so that getBuslineWidth and getWalkColor
         * return the chosen values rather than 0.
         */
        public void setView(int color, float width) {
                this.color = color;
                this.lineWidth = width;
        }

        @Override
        protected float getBuslineWidth() {
                return lineWidth;// 获取路线宽度
        }

        @Override
        protected int getWalkColor() {
                return color;
        }

}
