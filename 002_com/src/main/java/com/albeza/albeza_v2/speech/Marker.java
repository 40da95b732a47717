/*
 * Empty package-private interface with no methods; only this package sees it.
 */
package com.albeza.albeza_v2.speech;

interface Marker {
}
