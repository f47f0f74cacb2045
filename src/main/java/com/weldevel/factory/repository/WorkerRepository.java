/*
 * Declares a repository with only an empty constructor that holds no worker.
 */
package com.weldevel.factory.repository;

public class WorkerRepository {


    public WorkerRepository() {

    }


}
