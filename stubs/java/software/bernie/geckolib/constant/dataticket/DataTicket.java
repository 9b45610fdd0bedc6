// Stand-in for GeckoLib's DataTicket: a typed key for render-state data.
package software.bernie.geckolib.constant.dataticket;

public record DataTicket<D>(String name, Class<D> type) {
    public static <D> DataTicket<D> create(String name, Class<D> type) {
        return new DataTicket<>(name, type);
    }
}
