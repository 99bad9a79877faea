package com.dravono.bnext.viacash.map.entities

/** The days a store's opening hours name, capitalised as the schedule's day names are. */
enum class DayOfWeek { Monday, Tuesday, Wednesday, Thursday, Friday, Saturday, Sunday }
