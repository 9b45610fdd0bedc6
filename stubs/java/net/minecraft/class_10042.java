// Stand-in for the game's LivingEntityRenderState, intermediary name class_10042, carrying GeckoLib's data.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.constant.dataticket.DataTicket;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public class class_10042 implements GeoRenderState {
    private final Map<DataTicket<?>, Object> data = new HashMap<>();

    public <D> void addGeckolibData(DataTicket<D> ticket, D value) {
        data.put(ticket, value);
    }

    public <D> D getGeckolibData(DataTicket<D> ticket) {
        return ticket.type().cast(data.get(ticket));
    }

    public boolean hasGeckolibData(DataTicket<?> ticket) {
        return data.containsKey(ticket);
    }
}
