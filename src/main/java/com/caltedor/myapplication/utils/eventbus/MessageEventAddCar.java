package com.caltedor.myapplication.utils.eventbus;

/**
 * Sticky EventBus message: the building id the space being added belongs to.
 */
public class MessageEventAddCar {
    private String message;

    public MessageEventAddCar(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
