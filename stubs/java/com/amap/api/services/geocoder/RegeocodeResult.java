package com.amap.api.services.geocoder;

/** Stand-in for AMap search's RegeocodeResult: the app never asks for reverse geocoding. */
public class RegeocodeResult {
}
