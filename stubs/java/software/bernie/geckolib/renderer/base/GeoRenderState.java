// Stand-in for GeckoLib's GeoRenderState: typed data a render state carries from extraction to rendering.
package software.bernie.geckolib.renderer.base;

import software.bernie.geckolib.constant.dataticket.DataTicket;

public interface GeoRenderState {
    <D> void addGeckolibData(DataTicket<D> ticket, D data);

    <D> D getGeckolibData(DataTicket<D> ticket);

    boolean hasGeckolibData(DataTicket<?> ticket);
}
