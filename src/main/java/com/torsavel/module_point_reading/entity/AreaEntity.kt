/*
 * Gives a list of AreaEntityItem its own named class type.
 */
package com.torsavel.module_point_reading.entity

import java.util.ArrayList

class AreaEntity: ArrayList<AreaEntityItem>()
