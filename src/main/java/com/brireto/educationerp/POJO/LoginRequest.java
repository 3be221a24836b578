package com.brireto.educationerp.POJO;

/**
 * Request type that the login screen declares.
 */
public class LoginRequest {
}
