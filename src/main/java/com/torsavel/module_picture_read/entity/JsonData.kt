/*
 * Declares an empty class with no properties, constructor arguments or behaviour.
 */
package com.torsavel.module_picture_read.entity

class JsonData
