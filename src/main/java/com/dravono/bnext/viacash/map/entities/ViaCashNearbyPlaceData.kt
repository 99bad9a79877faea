package com.dravono.bnext.viacash.map.entities

import java.util.ArrayList

/**
 * Class that extends from an ArrayList of ViaCashNearbyPlaceDataItem
 */
class ViaCashNearbyPlaceData : ArrayList<ViaCashNearbyPlaceDataItem>()
