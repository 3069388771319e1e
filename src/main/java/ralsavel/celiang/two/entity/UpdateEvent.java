package ralsavel.celiang.two.entity;

/**
 * Posted when the first fix has been written to LocationKeys.
 */
public class UpdateEvent {
}
