/*
 * Connection UUIDs awaiting a version reply, kept concurrent because the scheduler thread reads
 * it.
 */
package Utils;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PendingConectionsMap {

    public static Map<UUID, Boolean> pendingChecks = new ConcurrentHashMap<>();

}
