// Stand-in for Brewin' and Chewin''s BCObjects: the interface its objects are declared in (the drink settings are not modelled).
package dev.sterner.brewinandchewin.common.registry;

public interface BCObjects {
}
