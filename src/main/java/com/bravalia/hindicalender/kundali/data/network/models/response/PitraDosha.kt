package com.bravalia.hindicalender.kundali.data.network.models.response

/** A dosha result of the horoscope service. */
class PitraDosha
