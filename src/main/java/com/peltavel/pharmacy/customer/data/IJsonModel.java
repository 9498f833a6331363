/*
 * Empty marker interface for JSON model classes such as Category.
 */
package com.peltavel.pharmacy.customer.data;

public interface IJsonModel {

}
