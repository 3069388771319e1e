package ralsavel.celiang.two.entity;

/**
 * Posted on the first tap of the bus tab; the bus page then searches the stops nearby.
 */
public class FistSearchBusEvent {
}
