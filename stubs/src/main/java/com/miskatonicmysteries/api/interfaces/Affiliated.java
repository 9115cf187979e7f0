// Stand-in for Miskatonic Mysteries' Affiliated: the marker of things bound to an eldritch affiliation (the code calls none of its members).
package com.miskatonicmysteries.api.interfaces;

public interface Affiliated {
}
