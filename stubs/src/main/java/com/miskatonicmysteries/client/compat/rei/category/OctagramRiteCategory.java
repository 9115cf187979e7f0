// Stand-in for Miskatonic Mysteries' REI octagram rite category: only its OctagramDisplay, one rite shown in REI.
package com.miskatonicmysteries.client.compat.rei.category;

public class OctagramRiteCategory {
    public static class OctagramDisplay {
    }
}
