// Stand-in for Bits and Chisels' BitUtils: the class the mixin targets (its region breaking is not modelled).
package io.github.coolmineman.bitsandchisels.api;

public class BitUtils {
}
