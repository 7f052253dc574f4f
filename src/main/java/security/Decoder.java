package security;

/**
 * The hidden package names are not decoded in this build: the text comes back as it is, so no
 * installed package matches it and the integrity check stays in force.
 */
public final class Decoder {
    public static String decode(String hidden) {
        return hidden;
    }
}
