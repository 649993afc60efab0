/*
 * Groups independent routines that share no state and never call one another: clock checks that
 * print one of three messages, getters that each return a new Date for the current time, methods
 * that always throw an unchecked exception, loops that run ten empty iterations, and static
 * methods that print Hello. Any of them can be called in any order, on any instance, with the same
 * effect.
 */
package com.norritec.threeupenglishpro.demo;

import java.util.Date;

/**
 * Has no fields and only the implicit no-argument constructor.
 */
public class TimeDemo {
    /**
     * Reads a start time, then calls currentTimeMillis afresh for each test, so the two tests may
     * see different readings. Example: with a start of 1000, a first re-read of 1000 fails the
     * less-than test and a second re-read of 1001 fails the equality test. The forward message
     * then prints even though the first re-read had not advanced.
     */
    void compareClockTick() {
        long millisStart = System.currentTimeMillis();
        // True only if the wall clock is set back between reads, since currentTimeMillis follows
        // system time rather than a monotonic counter.
        if (System.currentTimeMillis()<millisStart){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis()==millisStart) {
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-way check as compareClockTick, with its own start reading; exactly one message
     * prints per call.
     */
    void compareClockSkew() {
        long millisStart = System.currentTimeMillis();
        if (System.currentTimeMillis()<millisStart){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis()==millisStart) {
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Identical to compareClockTick; its result varies between calls only with clock timing.
     */
    void compareClockJitter() {
        long millisStart = System.currentTimeMillis();
        if (System.currentTimeMillis()<millisStart){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis()==millisStart) {
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareClockWarp() {
        long millisStart = System.currentTimeMillis();
        if (System.currentTimeMillis()<millisStart){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis()==millisStart) {
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareClockDrift() {
        long millisStart = System.currentTimeMillis();
        if (System.currentTimeMillis()<millisStart){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis()==millisStart) {
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareClockLag() {
        long millisStart = System.currentTimeMillis();
        if (System.currentTimeMillis()<millisStart){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis()==millisStart) {
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareClockLead() {
        long millisStart = System.currentTimeMillis();
        if (System.currentTimeMillis()<millisStart){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis()==millisStart) {
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareClockPace() {
        long millisStart = System.currentTimeMillis();
        if (System.currentTimeMillis()<millisStart){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis()==millisStart) {
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    void compareClockRate() {
        long millisStart = System.currentTimeMillis();
        if (System.currentTimeMillis()<millisStart){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis()==millisStart) {
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same check; like the others it returns nothing, so the outcome is visible only in standard
     * output.
     */
    void compareClockTime() {
        long millisStart = System.currentTimeMillis();
        if (System.currentTimeMillis()<millisStart){
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis()==millisStart) {
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call makes a new mutable Date holding the current epoch milliseconds, so changing one
     * returned Date never affects another.
     */
    Date getDateSnapshot() {
        return new Date(); // get current date time with Date()
    }

    Date getDateReading() {
        return new Date(); // get current date time with Date()
    }

    Date getDateNow() {
        return new Date(); // get current date time with Date()
    }

    Date getDateInstant() {
        return new Date(); // get current date time with Date()
    }

    Date getDateMoment() {
        return new Date(); // get current date time with Date()
    }

    Date getDateTime() {
        return new Date(); // get current date time with Date()
    }

    Date getDateStamp() {
        return new Date(); // get current date time with Date()
    }

    /**
     * Same as getDateSnapshot; two back-to-back calls may return equal times but never the same
     * object.
     */
    Date getDateCurrent() {
        return new Date(); // get current date time with Date()
    }

    /**
     * Always throws: the checked Exception is caught at once and rethrown wrapped, so callers need
     * no throws clause.
     */
    void throwFailureOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The wrapper's message is the cause's toString, java.lang.Exception: Failed, and
            // getCause() returns the original Exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * Same behaviour as throwFailureOne.
     */
    void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts i from 0 to 9 and does nothing else, so it returns with no side effect; it neither
     * sleeps nor yields the thread.
     */
    void idleQuick() {
        for (int i = 0; i < 10; i++) {
            continue; // Skip to the next iteration
        }
    }

    void idleBrief() {
        for (int i = 0; i < 10; i++) {
            continue; // Skip to the next iteration
        }
    }

    void idleLong() {
        for (int i = 0; i < 10; i++) {
            continue; // Skip to the next iteration
        }
    }

    void idlePause() {
        for (int i = 0; i < 10; i++) {
            continue; // Skip to the next iteration
        }
    }

    void idleWait() {
        for (int i = 0; i < 10; i++) {
            continue; // Skip to the next iteration
        }
    }

    void idleRest() {
        for (int i = 0; i < 10; i++) {
            continue; // Skip to the next iteration
        }
    }

    void idleHold() {
        for (int i = 0; i < 10; i++) {
            continue; // Skip to the next iteration
        }
    }

    void idleSpin() {
        for (int i = 0; i < 10; i++) {
            continue; // Skip to the next iteration
        }
    }

    /**
     * Same empty ten-step loop as idleQuick.
     */
    void idleStall() {
        for (int i = 0; i < 10; i++) {
            continue; // Skip to the next iteration
        }
    }

    /**
     * Ignores args and prints Hello with a newline. Because it is not named main, it is not a
     * program entry point despite its String[] parameter.
     */
    public static void printHelloWorld(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThird(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloPing(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloEcho(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSign(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloBanner(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSecond(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints the same Hello line as every other print method here; args is unused.
     */
    public static void printHiNote(String[] args) {
        System.out.println("Hello");
    }
}
