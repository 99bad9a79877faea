/*
 * Declares user persistence: list all users or distinct strings, count them, add, delete, and find
 * one by id or username.
 */
package com.renrolia.norsavio.dao;

import com.renrolia.norsavio.pojos.User;

import java.util.List;

public interface UserDAO {

    List<User> getAllUsers();
    
    List<String> getAllUsersDistinct(); 
    
    Long getCountAllUsers();
    
    void addUser(User user);
    
    void deleteUser(User user);
    
    User findByUserId(Integer userId);

    User findByUsername(String username);
}
